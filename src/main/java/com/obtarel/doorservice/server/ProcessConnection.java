package com.obtarel.doorservice.server;

/**
 * 第一个进程服务接口
 *
 */

interface ProcessConnection {
    /**
     * Enum with no constants: it cannot be instantiated and has no members.
     */
    public enum Stub{
        ;

    }
}
