/*
 * Stores accepted loan applications by id and answers monthly repayment queries. One lastTime is
 * shared by requests and successful lists, so neither time may go below the latest accepted one.
 * opReboot clears both the loans and the time.
 */
package com.huawei.loan;

import java.util.HashMap;
import java.util.Map;

import com.huawei.exam.OperationResult;
import com.huawei.exam.ReturnCodeEnum;

/**
 * 贷款业务处理类，保存已受理的贷款申请和最近一次受理的时间
 */
public class LoanImpl {
    // 已受理的贷款申请，按贷款编号保存 {编号, 月收入, 本金, 年限, 申请时间}
    private Map<Integer, int[]> loans = new HashMap<Integer, int[]>();
    // 最近一次受理的申请或查询的时间
    private int lastTime = 0;

    /**
     * 重新初始化，清空所有贷款申请和时间
     * 
     * @return 操作结果
     */
    public OperationResult opReboot() {
        loans.clear();
        lastTime = 0;
        return OperationResult.createReturnResult(ReturnCodeEnum.E001);
    }

    /**
     * 提交贷款申请
     * 
     * @param bars
     *            贷款编号、月收入、本金、年限、申请时间
     * @return 操作结果
     */
    public OperationResult opRequestLoan(int[] bars) {
        // Fields are checked in the order id, income, principal, years, time, so the first zero
        // decides the code: a zero id and zero years together give E002.
        ReturnCodeEnum[] zeroCodes = { ReturnCodeEnum.E002, ReturnCodeEnum.E003, ReturnCodeEnum.E004,
                ReturnCodeEnum.E005, ReturnCodeEnum.E006 };
        for (int i = 0; i < zeroCodes.length; i++) {
            if (0 == bars[i]) {
                return OperationResult.createReturnResult(zeroCodes[i]);
            }
        }
        // An equal time is accepted; only an earlier one is refused.
        if (bars[4] < lastTime) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E007);
        }
        // An existing id is never overwritten, even with different data.
        if (loans.containsKey(bars[0])) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E008);
        }
        loans.put(bars[0], bars);
        lastTime = bars[4];
        return OperationResult.createReturnResult(ReturnCodeEnum.E009);
    }

    /**
     * 查询某月的还款详情，本金按月等额无息偿还，最后一个月还清剩余部分
     * 
     * @param bars
     *            贷款编号、还款月份、住房公积金还款金额、查询时间
     * @return 操作结果
     */
    public OperationResult opList(int[] bars) {
        int[] loan = loans.get(bars[0]);
        if (null == loan) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E010);
        }
        int principal = loan[2];
        int months = loan[3] * 12;
        int month = bars[1];
        if (month < 1 || month > months) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E011);
        }
        // Integer division leaves the remainder to the last month: 100000 over 120 months is 833 a
        // month, and month 120 pays 100000 - 833*119 = 873.
        int monthly = principal / months;
        int installment = month == months ? principal - monthly * (months - 1) : monthly;
        int fund = bars[2];
        if (fund > installment) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E012);
        }
        if (0 == bars[3]) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E013);
        }
        // The time is checked after month and fund, so those errors win; only a full success
        // advances lastTime.
        if (bars[3] < lastTime) {
            return OperationResult.createReturnResult(ReturnCodeEnum.E014);
        }
        lastTime = bars[3];
        // For example, 120000 over 120 months at month 3 gives 120000 - 1000*2 - 1000 = 117000.
        int remaining = principal - monthly * (month - 1) - installment;
        OperationResult result = OperationResult.createReturnResult(ReturnCodeEnum.E015);
        result.appendMessages(":" + bars[0] + ":" + month + ":" + installment + ":" + fund + ":"
                + (installment - fund) + ":" + remaining);
        return result;
    }
}
