/*
 * Holds soldOutNum, aucNum, secKill and a type string in private fields, set by the constructor
 * and changeable through setters. The constructor takes soldOutNum first, then aucNum and secKill.
 * That order differs from LiveProNumBean's field order, so callers must match the int arguments by
 * position with care.
 */
package com.garsarix.model;

public class LiveProdNumMsgDesc {
    private  int soldOutNum;
    private  int aucNum;
    private  int secKill;

    private  String type;

    public LiveProdNumMsgDesc(int soldOutNum, int aucNum, int secKill, String type) {
        this.soldOutNum = soldOutNum;
        this.aucNum = aucNum;
        this.secKill = secKill;
        this.type = type;
    }

    public int getSoldOutNum() {
        return soldOutNum;
    }

    public void setSoldOutNum(int soldOutNum) {
        this.soldOutNum = soldOutNum;
    }

    public int getAucNum() {
        return aucNum;
    }

    public void setAucNum(int aucNum) {
        this.aucNum = aucNum;
    }

    public int getSecKill() {
        return secKill;
    }

    public void setSecKill(int secKill) {
        this.secKill = secKill;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // For (1, 2, 3, "t") this yields LiveProdNumMsgDesc{soldOutNum=1, aucNum=2, secKill=3,
        // type='t'}.
        return "LiveProdNumMsgDesc{" +
                "soldOutNum=" + soldOutNum +
                ", aucNum=" + aucNum +
                ", secKill=" + secKill +
                ", type='" + type + '\'' +
                '}';
    }
}
