/*
 * Reads standard input line by line until it ends, runs each line through one shared ExamCommand
 * so state carries between commands, and prints each reply on its own line.
 */
package com.huawei.exam;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 启动类：从标准输入逐行读取命令，交给同一个ExamCommand执行，每个结果输出一行
 */
public class ExamMain {
    public static void main(String[] args) throws Exception {
        Command cmd = new ExamCommand();
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        String line = null;
        while (null != (line = br.readLine())) {
            System.out.println(new String(cmd.command(line.getBytes())));
        }
    }
}
