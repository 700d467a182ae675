/*
 * Holds one child row of a BleSetGroupItem: a name, a description, an integer value, a string
 * value, an id, a code, a chilscope string, an opt number and a proMark flag. The short
 * constructor fills only name and description. The long one fills everything except proMark, which
 * can only be set through setProMark.
 */
package com.sylator.xhouse.iot.entity;

public class ChildItem{

    public boolean isProMark() {
        return proMark;
    }

    public void setProMark(boolean proMark) {
        this.proMark = proMark;
    }

    /**
     * Neither constructor sets this, so it is false until setProMark is called.
     */
    private boolean proMark;

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildDesc() {
        return childDesc;
    }

    public void setChildDesc(String childDesc) {
        this.childDesc = childDesc;
    }

    private String childName;
    private String childDesc;

    public Integer getChildvaule() {
        return childvaule;
    }

    public void setChildvaule(Integer childvaule) {
        this.childvaule = childvaule;
    }

    /**
     * Boxed, so it can be null; callers that unbox it must check for null first.
     */
    private Integer childvaule;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    private String childId;

    public String getChildvauleStr() {
        return childvauleStr;
    }

    public void setChildvauleStr(String childvauleStr) {
        this.childvauleStr = childvauleStr;
    }

    private String childvauleStr;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public String getChilscope() {
        return chilscope;
    }

    public void setChilscope(String chilscope) {
        this.chilscope = chilscope;
    }

    private String chilscope;

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    private int opt;
  /**
   * Leaves childvaule, childId, childvauleStr, code and chilscope null, opt 0 and proMark false.
   */
  public ChildItem(String childName, String childDesc) {
        this.childName = childName;
        this.childDesc = childDesc;
    }

  /**
   * The parameter order is not the field order: opt and code come first, and childId comes before
   * childvaule, so positional calls must follow this signature.
   */
  public ChildItem(int opt, String code, String childName, String childDesc, String childId ,Integer childvaule, String childvauleStr, String chilscope) {
    this.childName = childName;
    this.childDesc = childDesc;
    this.childvaule = childvaule;
    this.childId = childId;
    this.childvauleStr = childvauleStr;
    this.code = code;
    this.chilscope = chilscope;
    this.opt = opt;
  }



  
}
