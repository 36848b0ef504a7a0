/*
 * Holds three int counts, aucNum, secKill and soldOutNum, each 0 until set.
 */
package com.garsarix.model;

public class LiveProNumBean {
    public  int aucNum;
    public  int secKill;
    public  int soldOutNum;

}
