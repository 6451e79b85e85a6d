// Stand-in for DataFixerUpper's DynamicOps: marks the data format (only JSON here).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
