/*
 * JUnit tests that drive a fresh ExamCommand through text commands and compare exact replies,
 * covering init, login, queries, borrowing, returning, refusals and scrapping. Book queries read
 * name:status:borrower:borrowDays:totalDays, and user queries read name:balance:credit followed by
 * the borrowed names.
 */
package com.huawei.exam;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/**
 * 通过ExamCommand和001_exam下的userinfo.txt、bookinfo.txt测试各指令
 */
public class ExamCommandTest {
    private ExamCommand exam;

    @Before
    public void setUp() {
        exam = new ExamCommand();
    }

    private String run(String cmd) {
        return new String(exam.command(cmd.getBytes()));
    }

    private void loginU1() {
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("E002:登录成功", run("login u1 111"));
    }

    @Test
    public void initLoadsData() {
        // Before init the library holds no books, so the query fails.
        assertEquals("E003:查询图书失败", run("qb b1"));
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("b1:空闲::0:0", run("qb b1"));
    }

    @Test
    public void initWithoutFilesFailsAndKeepsData() {
        loginU1();
        assertEquals("E006:借书成功", run("b b1 2"));
        String dir = System.getProperty("user.dir");
        try {
            // The test expects init to fail with E999 when user.dir points to a missing directory,
            // and the earlier loan to survive.
            System.setProperty("user.dir", dir + "/no-such-dir");
            assertEquals("E999:未知错误码信息", run("i"));
        } finally {
            // Restored in finally so that later tests still find the data files.
            System.setProperty("user.dir", dir);
        }
        assertEquals("b1:借出:u1:2:0", run("qb b1"));
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("b1:空闲::0:0", run("qb b1"));
        // A successful init reloads fresh data and logs the user out, so this borrow is refused.
        assertEquals("E005:借书失败", run("b b2 1"));
    }

    @Test
    public void login() {
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("E001:登录失败", run("login u1 222"));
        assertEquals("E001:登录失败", run("login u9 111"));
        assertEquals("E002:登录成功", run("login u2 222"));
        assertEquals("E001:登录失败", run("login u1 x"));
        assertEquals("E006:借书成功", run("b b1 2"));
        // The failed u1 login left u2 logged in, so b1 went to u2, whose balance covered exactly
        // the 2 days.
        assertEquals("u2:0:5:b1", run("qu u2"));
    }

    @Test
    public void queryBook() {
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("b2:空闲::0:10", run("qb b2"));
        assertEquals("E003:查询图书失败", run("qb b9"));
    }

    @Test
    public void queryUser() {
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("u1:100:5", run("qu u1"));
        assertEquals("E004:查询用户失败", run("qu u9"));
    }

    @Test
    public void borrow() {
        loginU1();
        assertEquals("E006:借书成功", run("b b2 3"));
        assertEquals("E006:借书成功", run("b b1 4"));
        assertEquals("b2:借出:u1:3:10", run("qb b2"));
        // 100 - 3 - 4 = 93, and books are listed in borrowing order.
        assertEquals("u1:93:5:b2:b1", run("qu u1"));
    }

    @Test
    public void giveBack() {
        loginU1();
        assertEquals("E006:借书成功", run("b b1 3"));
        assertEquals("E006:借书成功", run("b b2 3"));
        assertEquals("E008:还书成功", run("r b1 3"));
        assertEquals("b1:空闲::0:3", run("qb b1"));
        // No refund is given (100 - 3 - 3 = 94), and b2 has shifted to the front.
        assertEquals("u1:94:5:b2", run("qu u1"));
    }

    @Test
    public void unknownCommand() {
        assertEquals("E999:未知错误码信息", run("hello"));
        // Two spaces between words make the command unknown.
        assertEquals("E999:未知错误码信息", run("qb  b1"));
        assertEquals("E999:未知错误码信息", new String(exam.command(null)));
    }

    @Test
    public void borrowRefusals() {
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("E005:借书失败", run("b b1 1"));
        assertEquals("E002:登录成功", run("login u2 222"));
        // u2's balance of 2 is short of 3 days.
        assertEquals("E005:借书失败", run("b b1 3"));
        assertEquals("E002:登录成功", run("login u1 111"));
        assertEquals("E005:借书失败", run("b b9 1"));
        assertEquals("E005:借书失败", run("b b1 0"));
        // A non-numeric day count is a borrow failure, not an unknown command.
        assertEquals("E005:借书失败", run("b b1 x"));
        assertEquals("E006:借书成功", run("b b1 1"));
        assertEquals("E005:借书失败", run("b b1 1"));
        assertEquals("E006:借书成功", run("b b2 1"));
        assertEquals("E006:借书成功", run("b b3 1"));
        // A fourth book exceeds MAX_BOOKS, so b4 stays idle.
        assertEquals("E005:借书失败", run("b b4 1"));
        assertEquals("u1:97:5:b1:b2:b3", run("qu u1"));
        assertEquals("b4:空闲::0:0", run("qb b4"));
    }

    @Test
    public void noCreditNoBorrow() {
        loginU1();
        // Each round charges 1 balance and, being one day late, 1 credit, so five rounds leave 95
        // and credit 0, which blocks borrowing.
        for (int i = 0; i < 5; i++) {
            assertEquals("E006:借书成功", run("b b1 1"));
            assertEquals("E008:还书成功", run("r b1 2"));
        }
        assertEquals("u1:95:0", run("qu u1"));
        assertEquals("E005:借书失败", run("b b1 1"));
    }

    @Test
    public void returnRefusals() {
        assertEquals("E000:初始化成功", run("i"));
        assertEquals("E007:还书失败", run("r b1 1"));
        assertEquals("E002:登录成功", run("login u1 111"));
        assertEquals("E006:借书成功", run("b b1 2"));
        assertEquals("E007:还书失败", run("r b1 0"));
        // b2 exists, but u1 never borrowed it.
        assertEquals("E007:还书失败", run("r b2 1"));
        assertEquals("E007:还书失败", run("r b9 1"));
        assertEquals("E002:登录成功", run("login u2 222"));
        // u2 cannot return u1's book, so both records stay unchanged.
        assertEquals("E007:还书失败", run("r b1 1"));
        assertEquals("b1:借出:u1:2:0", run("qb b1"));
        assertEquals("u1:98:5:b1", run("qu u1"));
    }

    @Test
    public void overdueReturnAndScrapping() {
        loginU1();
        assertEquals("E006:借书成功", run("b b3 1"));
        // b3 starts at 98, and this on-time day brings it to 99, still under 100.
        assertEquals("E008:还书成功", run("r b3 1"));
        assertEquals("u1:99:5", run("qu u1"));
        assertEquals("b3:空闲::0:99", run("qb b3"));
        assertEquals("E006:借书成功", run("b b3 1"));
        // A late day costs 1 credit and brings b3 to 101, so it is scrapped and can no longer be
        // lent.
        assertEquals("E008:还书成功", run("r b3 2"));
        assertEquals("u1:98:4", run("qu u1"));
        assertEquals("b3:报废::0:101", run("qb b3"));
        assertEquals("E005:借书失败", run("b b3 1"));
    }
}
