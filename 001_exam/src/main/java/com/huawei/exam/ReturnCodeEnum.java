package com.huawei.exam;

public enum ReturnCodeEnum {
    /**初始化成功*/
    E000,
    /**登录失败*/
    E001,
    /**登录成功*/
    E002,
    /**查询图书失败*/
    E003,
    /**查询用户失败*/
    E004,
    /**借书失败*/
    E005,
    /**借书成功*/
    E006,
    /**还书失败*/
    E007,
    /**还书成功*/
    E008,
    
    /**未知错误码信息*/
    E999;
    
    // 定义每个错误码对应的字符串
    private static final String[] ERR_CODE_STR = {
        "E000:初始化成功", 
        "E001:登录失败", 
        "E002:登录成功", 
        "E003:查询图书失败", 
        "E004:查询用户失败", 
        "E005:借书失败", 
        "E006:借书成功", 
        "E007:还书失败", 
        "E008:还书成功", 
        "E999:未知错误码信息"};
    
    /**
     * 获取错误码对应的字符串
     * 
     * @param errCode 错误码
     * @return 错误码字符串
     */
    static String getReturnStr(ReturnCodeEnum errCode){
        if(null == errCode){
            return null;
        }
        
        // ERR_CODE_STR is indexed by ordinal, so a new constant needs its string at the same
        // position, and the array must follow constant order.
        return ERR_CODE_STR[errCode.ordinal()];
    }
}
