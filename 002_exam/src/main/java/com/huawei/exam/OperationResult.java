/*
 * Wraps an optional return code and an optional trailing string, and toString joins them into the
 * reply text that ExamCommand turns into bytes.
 */
package com.huawei.exam;

/**
 * 用于封装命令执行结果
 */
public class OperationResult {
    private ReturnCodeEnum codeEnum = null;
    private String appendString = "";

    public OperationResult(String addStr) {
        appendString = addStr;
    }

    public OperationResult(ReturnCodeEnum codeEnum) {
        this.codeEnum = codeEnum;
    }

    public static OperationResult createReturnResult(ReturnCodeEnum codeEnum) {
        return new OperationResult(codeEnum);
    }

    /**
     * 设置需要附加在返回值后面的字符串，会替换之前设置的内容。
     * 
     * @param append
     *            需要附加的字符串
     */
    public void appendMessages(String append) {
        this.appendString = append;
    }

    @Override
    public String toString() {
        String returnString = "";
        if (null != codeEnum) {
            returnString = codeEnum.toString();
        }

        // An appendix of only whitespace is dropped, while a non-blank one is added untrimmed, so
        // E009 with "x" gives "E009:贷款申请成功x".
        if (!"".equalsIgnoreCase(appendString.trim())) {
            returnString += appendString;
        }
        return returnString;
    }

    /**
     * 获取结果字符串的字节数组
     * 
     * @return 结果字符串的字节数组
     */
    public byte[] toStringAsBytes() {
        // Encoded with the platform default charset, which decides how the Chinese messages appear
        // on the wire.
        return toString().getBytes();
    }
}
