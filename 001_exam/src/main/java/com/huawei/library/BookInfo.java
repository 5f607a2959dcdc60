/*
 * Holds one book's name, its current borrower and loan length, and its total lent days. Status is
 * not stored: it is worked out from those fields, so lend and giveBack are what move a book
 * between borrowed, idle and scrapped.
 */
package com.huawei.library;

import com.huawei.exam.BookStatusEnum;

/**
 * 图书信息
 */
public class BookInfo {
    /**
     * The check is at or above, so a book at 99 lent days that is returned after 2 more days
     * reaches 101 and is scrapped.
     */
    public static final int DISUSE_DAYS = 100; //累计借出天数达到此值时报废
    
    private String bookName;        //书名
    private String userName = "";   //借阅人，无人借阅时为""
    private int borrowDays = 0;     //本次借阅天数，未借出时为0
    private int totalDays;          //累计借出天数
    
    public BookInfo(String bookName, int totalDays){
        this.bookName = bookName;
        this.totalDays = totalDays;
    }
    
    public String getBookName(){
        return bookName;
    }
    
    /**
     * 有借阅人时为借出，否则累计借出天数达到报废天数时为报废，其余为空闲
     */
    public BookStatusEnum getStatus(){
        if(!"".equals(userName)){
            return BookStatusEnum.BOOK_BORROWED;
        }
        return totalDays >= DISUSE_DAYS ? BookStatusEnum.BOOK_DISUSE : BookStatusEnum.BOOK_IDLE;
    }
    
    public String getUserName(){
        return userName;
    }
    
    public int getBorrowDays(){
        return borrowDays;
    }
    
    public int getTotalDays(){
        return totalDays;
    }
    
    /**
     * 借出给用户
     */
    public void lend(String userName, int borrowDays){
        this.userName = userName;
        this.borrowDays = borrowDays;
    }
    
    /**
     * 归还，累计借出天数增加
     */
    public void giveBack(int days){
        // Adds the days actually lent, not the agreed borrowDays. Clearing userName lets getStatus
        // fall back to idle or scrapped.
        this.totalDays += days;
        this.userName = "";
        this.borrowDays = 0;
    }
}
