/*
 * Result base type whose factory wraps a bare return code in ReturnCodeRst; LibraryImpl also
 * builds ReturnCodeRst from a book or user.
 */
package com.huawei.library;

import com.huawei.exam.ReturnCodeEnum;
import com.huawei.exam.ReturnCodeRst;

/**
 * 图书馆操作结果，toString返回输出给用户的字符串
 */
public abstract class OpResult {
    
    /**
     * 创建只含返回码的操作结果
     * 
     * @param errCode 返回码
     * @return 操作结果
     */
    public static OpResult createOpResult(ReturnCodeEnum errCode){
        return new ReturnCodeRst(errCode);
    }
}
