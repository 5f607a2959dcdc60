/*
 * Parses a space-separated text command from bytes, sends it by its first token to one LibraryImpl
 * operation, and returns that OpResult's text as bytes. Each handler checks the exact token count
 * before calling the library. A count mismatch, an unknown command or null input all yield the
 * E999 result. The init command reads users and books from two text files in the working directory
 * and hands both arrays to opInit. The other handlers pass their tokens to the library as given.
 */
package com.huawei.exam;

import com.huawei.library.BookInfo;
import com.huawei.library.LibraryImpl;
import com.huawei.library.OpResult;
import com.huawei.library.UserInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * 考试命令控制类
 */
public class ExamCommand implements Command{      
    
    /**
     * One library object is created per ExamCommand and reused by every command, so whatever state
     * it holds carries over between calls to command.
     */
    private LibraryImpl impl; //图书馆实际操作对象
        
    // 考试指令
    private static final String CMD_INITIAL = "i";     //初始化指令
    private static final String CMD_LOGIN = "login";   //登陆指令
    private static final String CMD_QUERYBOOK = "qb";  //查阅图书指令
    private static final String CMD_QUERYUSER = "qu";  //查阅用户指令
    private static final String CMD_BORROW = "b";      //借阅指令
    private static final String CMD_RETURN = "r";      //归还指令
    
    public ExamCommand(){
        impl = new LibraryImpl(); //图书馆实际操作对象
    }
    
    /**
     * 执行command指令
     * 
     * @param byteArray    图书馆操作指令的字符串数据
     * @return    指令对图书馆数据库操作结果的字符串数据
     */
    public byte[] command(byte[] byteArray){
        OpResult rst = null; //图书馆操作结果
        
        // 入参检查
        if(null == byteArray){
            rst = OpResult.createOpResult(ReturnCodeEnum.E999);
            return rst.toString().getBytes();
        }
        
        // 命令解析, 字符串用空格加以区分
        String cmds = new String(byteArray);
        // Splitting on a single space means doubled spaces produce empty tokens that change the
        // count: "qb  java" gives three tokens and is rejected as E999. Trailing empty tokens are
        // dropped, so "qb java " still gives two.
        String[] paras = cmds.split(" ");
        
        // Only the command token is trimmed; arguments reach the library untouched. Empty input
        // gives a single empty token, which falls through to E999.
        String cmd = paras[0].trim();
        if(CMD_INITIAL.equals(cmd)){
            rst = cmdInit(paras);
        }else if(CMD_LOGIN.equals(cmd)){
            rst = cmdLogin(paras);
        }else if(CMD_QUERYBOOK.equals(cmd)){
            rst = cmdQueryBook(paras);
        }else if(CMD_QUERYUSER.equals(cmd)){
            rst = cmdQueryUser(paras);
        }else if(CMD_BORROW.equals(cmd)){
            rst = cmdBorrowBook(paras);
        }else if(CMD_RETURN.equals(cmd)){
            rst = cmdReturnBook(paras);
        }else{
            // 未知错误码信息
            rst = OpResult.createOpResult(ReturnCodeEnum.E999);
        }
        return rst.toString().getBytes();
    }
    

    /**
     * 图书馆初始化指令   i
     * 
     * @param args    图书数据库操作入参
     * @return    操作结果
     */
    private OpResult cmdInit(String[] args){
        /**
         * 入参检查
         */
        if(null == args || 1 != args.length){
            // The init command takes no arguments, so "i" alone is accepted and "i x" is rejected.
            return OpResult.createOpResult(ReturnCodeEnum.E999);
        }
                
        // Either reader returns null when its file is missing, unreadable or malformed, or has no
        // valid rows, and that null is passed to opInit as is.
        return impl.opInit(readUserFile(), readBookFile());
    }

    /**
     * 图书馆用户登录指令 "login user password"
     * 
     * @param args 图书数据库操作入参
     * @return    操作结果
     */
    private OpResult cmdLogin(String[] args){
        /**
         * 入参检查
         */
        if(null == args || 3 != args.length){
            return OpResult.createOpResult(ReturnCodeEnum.E999);
        }
        
        // Username and password are the second and third tokens; neither is trimmed or checked for
        // emptiness here.
        return impl.opLogin(args[1], args[2]);
    }
    
    /**
     * 图书馆图书查阅指令 "qb bookname"
     * 
     * @param args    图书数据库操作入参
     * @return    操作结果
     */
    private OpResult cmdQueryBook(String[] args){
        /**
         * 入参检查
         */
        if(null == args || 2 != args.length){
            return OpResult.createOpResult(ReturnCodeEnum.E999);
        }
        
        return impl.opQueryBook(args[1]);
    }
    
    /**
     * 图书馆用户查阅指令 "qu username"
     * 
     * @param args 图书数据库操作入参
     * @return    操作结果
     */
    private OpResult cmdQueryUser(String[] args){
        /**
         * 入参检查
         */
        if(null == args || 2 != args.length){
            return OpResult.createOpResult(ReturnCodeEnum.E999);
        }
        
        return impl.opQueryUser(args[1]);
    }
    
    /**
     * 图书馆借书指令 "b bookname days"
     * 
     * @param args    图书数据库操作入参
     * @return    操作结果
     */
    private OpResult cmdBorrowBook(String[] args){
        /**
         * 入参检查
         */
        if(null == args || 3 != args.length){
            return OpResult.createOpResult(ReturnCodeEnum.E999);
        }
        
        int days = 0;
        try{
            days = Integer.parseInt(args[2]);
        }catch(Exception ex){
            // 非数字时天数保持为0
        }
               
        // Book name and day count reach opBorrowBook unvalidated, so a negative value such as -3
        // parses and is passed through.
        return impl.opBorrowBook(args[1], days);
    }
    
    /**
     * 图书馆还书指令 "r bookname days"
     * 
     * @param args    图书馆数据库操作入参
     * @return    操作结果
     */
    private OpResult cmdReturnBook(String[] args){
        /**
         * 入参检查
         */
        if(null == args || 3 != args.length){
            return OpResult.createOpResult(ReturnCodeEnum.E999);
        }
        
        int days = 0;
        try{
            days = Integer.parseInt(args[2]);
        }catch(Exception ex){
            // 非数字时天数保持为0
        }
               
        // As with borrowing, the day count is passed unchecked to opReturnBook, including 0 from a
        // bad number or a negative value.
        return impl.opReturnBook(args[1], days);
    }
    
    /**
     * 读取用户配置文件
     * 
     * @return    用户数据库
     */
    private UserInfo[] readUserFile(){
        BufferedReader br = null;
        
        try{
            // Files are resolved against the JVM working directory, so the program must be started
            // from the folder holding userinfo.txt and bookinfo.txt.
            String path = System.getProperty("user.dir");
            br = new BufferedReader(new FileReader(path + "/userinfo.txt"));
            
            String info = null;
            ArrayList<UserInfo> list = new ArrayList<UserInfo>(); 
            
            br.readLine(); //跳过第一行
            while(null != (info = br.readLine())){
                if("".equals(info = info.trim())){
                    continue;
                }
                // 全部替换为1个空格
                info = info.replaceAll("\t", " ");
                // Replacing pairs repeatedly collapses any run of spaces: "a   b" becomes "a  b"
                // on the first pass and "a b" on the second, so split yields clean fields.
                while(-1 != info.indexOf("  ")){
                    info = info.replaceAll("  ", " ");
                }
                
                String[] fields = info.split(" ");
                // Rows without exactly three fields are skipped silently rather than failing the
                // load.
                if(3 == fields.length){
                    // A non-numeric balance throws here; the outer catch then discards every row
                    // already read, and the method returns null.
                    int balance = Integer.parseInt(fields[2]);
                    list.add(new UserInfo(fields[0].trim(), fields[1].trim(), balance));
                }
            }
            
            // A file holding only its header, or only blank and skipped rows, returns null rather
            // than an empty array.
            if(list.size() > 0){
                UserInfo[] usr = new UserInfo[list.size()];
                usr = list.toArray(usr);
                return usr;
            }
        }catch(Exception ex){
            System.out.println("load userinfo err");
        }finally{
            if(null != br){
                try{
                    br.close();
                }catch(Exception ex){}
            }
        }
        
        return null;
    }
    
    /**
     * 读取图书配置文件
     * 
     * @return    图书数据库
     */
    private BookInfo[] readBookFile(){
        BufferedReader br = null;
        
        try{
            String path = System.getProperty("user.dir");
            br = new BufferedReader(new FileReader(path + "/bookinfo.txt"));
            
            String info = null;
            ArrayList<BookInfo> list = new ArrayList<BookInfo>(); 
            
            br.readLine(); //跳过第一行
            while(null != (info = br.readLine())){
                if("".equals(info = info.trim())){
                    continue;
                }
                // 全部替换为1个空格
                info = info.replaceAll("\t", " ");
                while(-1 != info.indexOf("  ")){
                    info = info.replaceAll("  ", " ");
                }
                
                String[] fields = info.split(" ");
                // Book rows need exactly two fields, name and total days, and other rows are
                // skipped. As with users, a non-numeric day count aborts the whole load with null.
                if(2 == fields.length){
                    int totalDays = Integer.parseInt(fields[1]);
                    list.add(new BookInfo(fields[0].trim(), totalDays));
                }
            }
            
            if(list.size() > 0){
                BookInfo[] bks = new BookInfo[list.size()];
                bks = list.toArray(bks);
                return bks;
            }
        }catch(Exception ex){
            System.out.println("load bookinfo err");
        }finally{
            if(null != br){
                try{
                    br.close();
                }catch(Exception ex){}
            }
        }
        
        return null;
    }
    
}
