package com.huawei.exam;

/**
 * 考试命令接口
 */
public interface Command {
    /**
     * 执行command指令
     * 
     * @param byteArray    操作指令的字符串数据
     * @return    指令操作结果的字符串数据
     */
    byte[] command(byte[] byteArray);
}
