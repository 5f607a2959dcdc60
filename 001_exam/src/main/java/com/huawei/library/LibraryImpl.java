/*
 * Keeps user and book arrays in memory along with the logged-in user, and answers each operation
 * with an OpResult. Borrow and return act only on the logged-in user, so opLogin must succeed
 * after opInit before either can succeed. opInit replaces both arrays and logs the user out.
 * Lookups are linear scans by exact name that return the first match.
 */
package com.huawei.library;

import com.huawei.exam.BookStatusEnum;
import com.huawei.exam.ReturnCodeEnum;
import com.huawei.exam.ReturnCodeRst;

/**
 * 图书馆实际操作类
 */
public class LibraryImpl {
    private UserInfo[] users = new UserInfo[0]; //用户数据库
    private BookInfo[] books = new BookInfo[0]; //图书数据库
    private UserInfo loginUser = null;          //当前登录用户
    
    /**
     * 初始化：用读入的用户和图书替换原有数据，并注销当前用户
     */
    public OpResult opInit(UserInfo[] users, BookInfo[] books){
        // A null array leaves the previous data and the current login untouched.
        if(null == users || null == books){
            return OpResult.createOpResult(ReturnCodeEnum.E999);
        }
        this.users = users;
        this.books = books;
        this.loginUser = null;
        return OpResult.createOpResult(ReturnCodeEnum.E000);
    }
    
    /**
     * 用户登录
     */
    public OpResult opLogin(String userName, String password){
        UserInfo user = findUser(userName);
        // An unknown user and a wrong password both give E001, and a failed login keeps whoever
        // was already logged in.
        if(null == user || !user.getPassword().equals(password)){
            return OpResult.createOpResult(ReturnCodeEnum.E001);
        }
        loginUser = user;
        return OpResult.createOpResult(ReturnCodeEnum.E002);
    }
    
    /**
     * 查阅图书
     */
    public OpResult opQueryBook(String bookName){
        BookInfo book = findBook(bookName);
        if(null == book){
            return OpResult.createOpResult(ReturnCodeEnum.E003);
        }
        return new ReturnCodeRst(book);
    }
    
    /**
     * 查阅用户
     */
    public OpResult opQueryUser(String userName){
        UserInfo user = findUser(userName);
        if(null == user){
            return OpResult.createOpResult(ReturnCodeEnum.E004);
        }
        return new ReturnCodeRst(user);
    }
    
    /**
     * 借书：每天费用为1，从余额中扣除
     */
    public OpResult opBorrowBook(String bookName, int days){
        BookInfo book = findBook(bookName);
        // Any failing check returns E005 with nothing changed. Each day costs 1, so a 3-day loan
        // needs a balance of at least 3, and credit must be above 0.
        if(null == loginUser || null == book || BookStatusEnum.BOOK_IDLE != book.getStatus() || days < 1
                || loginUser.getCredit() <= 0 || loginUser.getBookNum() >= UserInfo.MAX_BOOKS
                || loginUser.getBalance() < days){
            return OpResult.createOpResult(ReturnCodeEnum.E005);
        }
        loginUser.setBalance(loginUser.getBalance() - days);
        book.lend(loginUser.getUserName(), days);
        loginUser.addBook(bookName);
        return OpResult.createOpResult(ReturnCodeEnum.E006);
    }
    
    /**
     * 还书：实际借出天数超过借阅天数时信用度减1
     */
    public OpResult opReturnBook(String bookName, int days){
        BookInfo book = findBook(bookName);
        // removeBook is evaluated last because it already takes the name off the user's list. A
        // book lent to another user is not on this list, so it is refused.
        if(null == loginUser || null == book || days < 1 || !loginUser.removeBook(bookName)){
            return OpResult.createOpResult(ReturnCodeEnum.E007);
        }
        // For example, a book borrowed for 1 day and returned after 2 costs one credit point.
        if(days > book.getBorrowDays()){
            loginUser.setCredit(loginUser.getCredit() - 1);
        }
        book.giveBack(days);
        return OpResult.createOpResult(ReturnCodeEnum.E008);
    }
    
    private UserInfo findUser(String userName){
        for (UserInfo user : users) {
            if (user.getUserName().equals(userName)) {
                return user;
            }
        }
        return null;
    }
    
    private BookInfo findBook(String bookName){
        for (BookInfo book : books) {
            if (book.getBookName().equals(bookName)) {
                return book;
            }
        }
        return null;
    }
}
