/*
 * Defines the return codes and gives each one a fixed "code:message" reply string, which
 * OperationResult puts at the start of its output.
 */
package com.huawei.exam;

/**
 * 枚举类，用于定义错误码和返回消息
 */
public enum ReturnCodeEnum {
    E001, E002, E003, E004, E005, E006, E007, E008, E009, E010, E011, E012, E013, E014, E015, E100;

    // 错误码说明
    private final static String ERROR_CODE_STR[] = {
            "E001:初始化成功",
            "E002:贷款编号输入错误",
            "E003:贷款人月收入输入错误",
            "E004:贷款本金输入错误",
            "E005:贷款年限输入错误",
            "E006:申请时间输入错误",
            "E007:申请时间错误递减",
            "E008:贷款处理正常，不允许修改初始信息",
            "E009:贷款申请成功",
            "E010:无有效的贷款申请",
            "E011:还款月份无效",
            "E012:住房公积金还款金额无效",
            "E013:查询时间输入错误",
            "E014:查询时间错误递减",
            "E015:个人贷款申请详细信息",
            "E100:其他命令错误"
    };

    /**
     * 重写toString方法，返回错误码和返回消息的字符串
     * 
     * @return 错误码和返回消息
     */
    @Override
    public String toString() {
        return ERROR_CODE_STR[ordinal()];
    }
}
