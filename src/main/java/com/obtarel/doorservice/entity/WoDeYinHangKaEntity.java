/*
 * Holds two strings, bankname and kahao, with getters and setters. A boolean flag is written
 * through setFlag. Fields start as null or false.
 */
package com.obtarel.doorservice.entity;

public class WoDeYinHangKaEntity {
    private String bankname;
    private String kahao;
    private boolean flag;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getKahao() {
        return kahao;
    }

    public void setKahao(String kahao) {
        this.kahao = kahao;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
