/*
 * Holds one dictId string and one isRight int, the element type of the list in
 * JobSeekerCommentParams.
 */
package com.fensavo.app.freemen.internet.params;

/**
 * 评论对应的标签实体
 */
public class JobSeekerCommentProjectParams {

    private String dictId;
    /**
     * Reads 0 until set, and no range is enforced here.
     */
    private int isRight;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }
}
