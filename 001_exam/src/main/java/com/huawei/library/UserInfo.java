/*
 * Holds a user's login data, balance and credit, plus an ordered fixed-size array of borrowed book
 * names whose first bookNum slots are filled.
 */
package com.huawei.library;

/**
 * 用户信息
 */
public class UserInfo {
    public static final int MAX_BOOKS = 3; //每个用户最多借阅的图书数
    
    private String userName; //用户名
    private String password; //密码
    private int balance;     //余额
    /**
     * Every new user starts at 5, and LibraryImpl refuses loans once credit reaches 0.
     */
    private int credit = 5;  //信用度
    private String[] books = new String[MAX_BOOKS]; //借阅中的图书，按借阅顺序
    private int bookNum = 0; //借阅中的图书数
    
    public UserInfo(String userName, String password, int balance){
        this.userName = userName;
        this.password = password;
        this.balance = balance;
    }
    
    public String getUserName(){
        return userName;
    }
    
    public String getPassword(){
        return password;
    }
    
    public int getBalance(){
        return balance;
    }
    
    public void setBalance(int balance){
        this.balance = balance;
    }
    
    public int getCredit(){
        return credit;
    }
    
    public void setCredit(int credit){
        this.credit = credit;
    }
    
    public String[] getBooks(){
        return books;
    }
    
    public int getBookNum(){
        return bookNum;
    }
    
    /**
     * 在借阅列表末尾加入图书
     */
    public void addBook(String bookName){
        // There is no bounds check, so a fourth call throws ArrayIndexOutOfBoundsException;
        // callers must compare bookNum with MAX_BOOKS first.
        books[bookNum++] = bookName;
    }
    
    /**
     * 从借阅列表中移除图书，后面的图书依次前移
     * 
     * @return 用户没有借阅该图书时返回false
     */
    public boolean removeBook(String bookName){
        for (int i=0; i<bookNum; i++) {
            if (books[i].equals(bookName)) {
                // Shifts the later names left to keep borrowing order: removing b1 from [b1,b2,b3]
                // gives [b2,b3,null]. Only the first match is removed.
                System.arraycopy(books, i + 1, books, i, bookNum - i - 1);
                books[--bookNum] = null;
                return true;
            }
        }
        return false;
    }
}
