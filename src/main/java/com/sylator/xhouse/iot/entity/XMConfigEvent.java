/*
 * Carries an event of some int type with a boolean result and either an int or a String value.
 */
package com.sylator.xhouse.iot.entity;

public class XMConfigEvent {
    public int type;
    public boolean result;
    public int vaule;
    public String vauleStr;
    /**
     * This constructor leaves vauleStr null.
     */
    public XMConfigEvent(int type,boolean result,int vaule){
        this.type =type;
        this.result = result;
        this.vaule = vaule;
    }

    /**
     * This constructor leaves vaule at 0, so a reader must use type to tell which value field was
     * filled.
     */
    public XMConfigEvent(int type,boolean result,String vauleStr){
        this.type =type;
        this.result = result;
        this.vauleStr = vauleStr;
    }

    @Override
    public String toString() {
        return "XMConfigEvent{" +
                "type=" + type +
                ", vaule=" + vaule +
                ", vauleStr='" + vauleStr + '\'' +
                ", result=" + result +
                '}';
    }
}
