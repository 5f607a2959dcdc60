/*
 * JUnit tests that send hyphen-separated reboot, request and list commands to a fresh ExamCommand
 * and compare exact replies. Requests read id-income-principal-years-time and lists read
 * id-month-fund-time; list details read id:month:installment:fund:self-paid:remaining.
 */
package com.huawei.exam;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/**
 * 通过ExamCommand测试reboot、request、list命令
 */
public class ExamCommandTest {
    private static final String DETAIL = "E015:个人贷款申请详细信息";

    private ExamCommand exam;

    @Before
    public void setUp() {
        exam = new ExamCommand();
    }

    private String run(String cmd) {
        return new String(exam.command(cmd.getBytes()));
    }

    @Test
    public void reboot() {
        assertEquals("E009:贷款申请成功", run("request 1-5000-1200-1-5"));
        assertEquals("E001:初始化成功", run("reboot"));
        assertEquals("E010:无有效的贷款申请", run("list 1-1-0-1"));
        // Reboot also reset the time, so time 1 is accepted after an earlier 5.
        assertEquals("E009:贷款申请成功", run("request 1-5000-1200-1-1"));
    }

    @Test
    public void request() {
        assertEquals("E009:贷款申请成功", run("request 1-5000-1200-1-1"));
        // 1200 over 12 months is 100 a month, leaving 1100 after month 1.
        assertEquals(DETAIL + ":1:1:100:0:100:1100", run("list 1-1-0-1"));
        // A number too large for int makes the whole command E100 rather than a field error.
        assertEquals("E100:其他命令错误", run("request 2-5000-12345678901-1-1"));
    }

    @Test
    public void list() {
        assertEquals("E009:贷款申请成功", run("request 7-5000-120000-10-1"));
        assertEquals(DETAIL + ":7:3:1000:300:700:117000", run("list 7-3-300-2"));
        assertEquals("E100:其他命令错误", run("list 12345678901-3-300-2"));
    }

    @Test
    public void unknownCommand() {
        assertEquals("E100:其他命令错误", run("hello"));
        // Too few fields, or an argument after reboot, is a command error.
        assertEquals("E100:其他命令错误", run("list 1-2-3"));
        assertEquals("E100:其他命令错误", run("reboot 1"));
        assertEquals("E100:其他命令错误", new String(exam.command(null)));
    }

    @Test
    public void requestErrors() {
        assertEquals("E002:贷款编号输入错误", run("request 0-5000-1200-1-1"));
        // A non-numeric income gets that field's code, just like a zero.
        assertEquals("E003:贷款人月收入输入错误", run("request 1-x-1200-1-1"));
        assertEquals("E004:贷款本金输入错误", run("request 1-5000-0-1-1"));
        assertEquals("E005:贷款年限输入错误", run("request 1-5000-1200-0-1"));
        assertEquals("E006:申请时间输入错误", run("request 1-5000-1200-1-0"));
        assertEquals("E009:贷款申请成功", run("request 1-5000-1200-1-5"));
        assertEquals("E007:申请时间错误递减", run("request 2-5000-1200-1-4"));
        // The stored principal stays 1200, as the list below confirms.
        assertEquals("E008:贷款处理正常，不允许修改初始信息", run("request 1-5000-2400-1-5"));
        assertEquals(DETAIL + ":1:1:100:0:100:1100", run("list 1-1-0-5"));
        assertEquals("E010:无有效的贷款申请", run("list 2-1-0-5"));
    }

    @Test
    public void listErrors() {
        assertEquals("E009:贷款申请成功", run("request 1-5000-1200-1-5"));
        assertEquals("E010:无有效的贷款申请", run("list 2-1-0-6"));
        assertEquals("E011:还款月份无效", run("list 1-0-0-6"));
        assertEquals("E011:还款月份无效", run("list 1-13-0-6"));
        // A fund of 101 exceeds the 100 installment.
        assertEquals("E012:住房公积金还款金额无效", run("list 1-12-101-6"));
        assertEquals("E013:查询时间输入错误", run("list 1-12-0-0"));
        // A time of 4 is below the request time of 5.
        assertEquals("E014:查询时间错误递减", run("list 1-12-0-4"));
        assertEquals(DETAIL + ":1:12:100:100:0:0", run("list 1-12-100-6"));
        // The successful list moved the shared time to 6, so both a list and a request at time 5
        // are now refused.
        assertEquals("E014:查询时间错误递减", run("list 1-1-0-5"));
        assertEquals("E007:申请时间错误递减", run("request 2-5000-1200-1-5"));
    }

    @Test
    public void lastMonthPaysTheRest() {
        assertEquals("E009:贷款申请成功", run("request 2-5000-100000-10-2"));
        // 833 a month, and after month 119 the amount left is 100000 - 833*119 = 873, which month
        // 120 pays in full.
        assertEquals(DETAIL + ":2:119:833:0:833:873", run("list 2-119-0-2"));
        assertEquals(DETAIL + ":2:120:873:0:873:0", run("list 2-120-0-2"));
    }
}
