/*
 * Maps each book status constant to its display text by ordinal position, and returns null for a
 * null status.
 */
package com.huawei.exam;

/**
 * 图书状态枚举
 */
public enum BookStatusEnum {
    BOOK_IDLE, BOOK_BORROWED, BOOK_DISUSE;
    
    // 定义每个图书状态对应的字符串
    private static final String[] STATUS_STR = {"空闲", "借出", "报废"};
    
    // 获取图书状态枚举对应的字符串
    static String getStatusStr(BookStatusEnum status){
        if(null == status){
            return null;
        }
        
        return STATUS_STR[status.ordinal()];
    }
}
