/*
 * Turns a raw byte command into a space-separated verb and arguments and sends "reboot", "request"
 * or "list" (any letter case) to a helper. Each helper checks the argument count and parses
 * dash-separated digit fields into an int array. That array goes to the LoanImpl held by this
 * instance, so loan state carries across calls on the same object. Every path returns an
 * OperationResult as bytes, and a wrong token count, wrong field count or int overflow gives E100.
 */
package com.huawei.exam;

import com.huawei.loan.LoanImpl;

/**
 * 用于处理不同命令类，通过输入的命令名称区分具体执行哪个操作
 * @see Command
 */
public class ExamCommand implements Command {
    private LoanImpl loanImpl = new LoanImpl();

    @Override
    public byte[] command(byte[] command) {
        OperationResult oper = null;
        if (null == command) {
            return new OperationResult(ReturnCodeEnum.E100).toStringAsBytes();
        }

        // Decoded with the platform default charset.
        String cmdContent = new String(command);
        // Repeated spaces yield empty tokens, so "list  1-2-3-4" splits into three elements and
        // fails the count check in cmdList.
        String cmds[] = cmdContent.split(" ");
        // Only input made of spaces alone, such as " ", splits to zero elements; an empty array
        // gives [""] and reaches the unknown-command branch.
        if (cmds.length < 1) {
            return new OperationResult(ReturnCodeEnum.E100).toStringAsBytes();
        }

        String cmd = cmds[0].trim();

        if ("reboot".equalsIgnoreCase(cmd)) {// 执行reboot操作
            oper = cmdReboot(cmds);
        } else if ("request".equalsIgnoreCase(cmd)) {// 执行request操作
            oper = cmdRequest(cmds);
        } else if ("list".equalsIgnoreCase(cmd)) {// 执行list操作
            oper = cmdList(cmds);
        } else {// 输入错误，退出
            oper = new OperationResult(ReturnCodeEnum.E100);
        }

        return oper.toStringAsBytes();
    }

    /**
     * 执行List操作，获取查询条件，包括四个参数，并解析、判断合法性。
     * 
     * @param cmds
     *            命令列表
     * @return 操作结果
     */
    private OperationResult cmdList(String[] cmds) {
        if (2 != cmds.length) {// 输入个数有误
            return OperationResult.createReturnResult(ReturnCodeEnum.E100);
        }

        // 获取查询条件的四个输入
        String barsStringArray[] = cmds[1].split("-");
        // split drops trailing empty fields, so "1-2-3-" gives three fields and is rejected, while
        // "1--3-4" keeps an empty field that becomes 0 below.
        if (barsStringArray == null || 4 != barsStringArray.length) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E100);
        }

        int barsIntArray[] = new int[4];
        //检查输入的有效性
        for (int i = 0; i < barsIntArray.length; i++) {
            // A digit string can pass this test and still exceed int range, such as "99999999999",
            // which the catch turns into E100.
            if (barsStringArray[i].matches("\\d+")) {
                try {
                    barsIntArray[i] = Integer.parseInt(barsStringArray[i]);
                } catch (NumberFormatException e) {// 超出int范围
                    return OperationResult.createReturnResult(ReturnCodeEnum.E100);
                }
            } else {
                // "list 1-x-3-4" therefore reaches opList as [1,0,3,4].
                barsIntArray[i] = 0;
            }
        }

        return loanImpl.opList(barsIntArray);
    }

    /**
     * 执行reboot操作，重新初始化贷款信息
     * 
     * @param cmds
     *            命令行数组
     * @return 返回操作结果
     */
    private OperationResult cmdReboot(String[] cmds) {
        // "reboot" followed by any argument is rejected.
        if (1 != cmds.length) {// 命令个数错误
            return OperationResult.createReturnResult(ReturnCodeEnum.E100);
        }

        return loanImpl.opReboot();
    }

    /**
     * 执行request操作，获取申请的贷款参数，并提交贷款申请。
     * 
     * @param cmds
     *            命令行数组
     * @return 返回操作结果
     */
    private OperationResult cmdRequest(String[] cmds) {
        if (2 != cmds.length) {// 输入个数有误
            return OperationResult.createReturnResult(ReturnCodeEnum.E100);
        }

        // 获取5个数
        String barsStringArray[] = cmds[1].split("-");
        // Exactly five fields are accepted, with the same dash and trailing-field rules as
        // cmdList.
        if (barsStringArray == null || 5 != barsStringArray.length) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E100);
        }

        int barsIntArray[] = new int[5];
        // 检查输入的有效性
        for (int i = 0; i < barsIntArray.length; i++) {
            // Non-digit fields become 0 here, as in cmdList, and are left for opRequestLoan to
            // judge.
            if (barsStringArray[i].matches("\\d+")) {
                try {
                    barsIntArray[i] = Integer.parseInt(barsStringArray[i]);
                } catch (NumberFormatException e) {// 超出int范围
                    return OperationResult.createReturnResult(ReturnCodeEnum.E100);
                }
            } else {
                barsIntArray[i] = 0;
            }
        }

        return loanImpl.opRequestLoan(barsIntArray);
    }
}
