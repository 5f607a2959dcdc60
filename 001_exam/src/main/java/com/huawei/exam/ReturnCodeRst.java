/*
 * Wraps one of a return code, a user or a book and renders it as the text sent back for a command.
 * Each constructor sets only its own field, so toString checks them in the order code, user, book
 * and formats the first non-null one. An object with none set renders as an empty string.
 */
package com.huawei.exam;

import com.huawei.library.BookInfo;
import com.huawei.library.OpResult;
import com.huawei.library.UserInfo;

/**
 * 操作结果返回码结果
 */
public class ReturnCodeRst extends OpResult{
    private ReturnCodeEnum errCode = null; //返回码信息
    
    private UserInfo user = null; //返回的用户信息
    private BookInfo book = null; //返回的图书信息
    
    public ReturnCodeRst(ReturnCodeEnum errCode){
        this.errCode = errCode;
    }
    
    public ReturnCodeRst(UserInfo user){
        this.user = user;
    }
    
    public ReturnCodeRst(BookInfo book){
        this.book = book;
    }
    
    /**
     * 返回结果字符串
     */
    @Override
    public String toString(){
        if(null == errCode && null == user && null == book)
            return "";
        
        String rstStr = "";
        if(null != errCode){
            rstStr = ReturnCodeEnum.getReturnStr(errCode);
        }else if(null != user){
            rstStr = getUserReport(user);
        }else if(null != book){
            rstStr = getBookReport(book);
        }
        
        return rstStr;
    } 
    
    /**
     * 查询用户指令输出格式 "name:balance:credit:bookname1:...:bookname2"
     * 
     * @param user 要查询的用户指标
     * @return 查询用户指令输出格式字符串
     */
    private String getUserReport(UserInfo user){
        StringBuffer sb = new StringBuffer();
        sb.append(user.getUserName()).append(":");
        sb.append(user.getBalance()).append(":");
        sb.append(user.getCredit());
        String[] bks = user.getBooks();
        // Only the first getBookNum entries of the books array are printed, so a user holding one
        // book "b1" renders as "name:balance:credit:b1".
        for (int i=0; i<user.getBookNum(); i++) {
            sb.append(":").append(bks[i]);
        }
        return sb.toString();
    }
    
    /**
     * 查询图书指令输出格式 "bookname:status:username:borrowdays:totaldays"
     * 
     * @param book 要查询的图书指标
     * @return 查询图书指令输出格式字符串
     */
    private String getBookReport(BookInfo book){
        StringBuffer sb = new StringBuffer();
        sb.append(book.getBookName()).append(":");
        // If getStatusStr returns null for a null status, StringBuffer appends the text "null" in
        // this field.
        sb.append(BookStatusEnum.getStatusStr(book.getStatus())).append(":");
        sb.append(book.getUserName()).append(":");
        sb.append(book.getBorrowDays()).append(":");
        sb.append(book.getTotalDays());
        return sb.toString();
    }
}
