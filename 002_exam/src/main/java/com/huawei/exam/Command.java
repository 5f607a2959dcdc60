package com.huawei.exam;

/**
 * 命令接口，由ExamCommand实现
 */
public interface Command {
    /**
     * 执行命令
     * 
     * @param command
     *            命令字符串的字节数组
     * @return 执行结果字符串的字节数组
     */
    byte[] command(byte[] command);
}
