// Stand-in for Minecraft 1.20.1's DataProvider: writes its files when run.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
    String m_6055_();
}
