/*
 * One FAQ entry: a question name with its answer text, both read-only.
 */
package com.fensavo.app.freemen.bean;

/**
 * 常见问题的回答
 */
public class JAnswer {

    private String questionName;
    private String answerWord;

    public String getQuestionName() {
        return questionName;
    }

    public String getAnswerWord() {
        return answerWord;
    }
}
