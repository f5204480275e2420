/*
 * Holds one multiple-choice question. All values are set once through the constructor and only
 * read afterwards through getters.
 */
package com.dalteria.gkgs;

/**
 * One quiz question with its four options and the text of the correct one.
 */
public class QuestionModel {
    /**
     * Callers match correctAns to an option by exact text, so it repeats one option verbatim, e.g.
     * " 7" for optionC " 7" in Chemistry2.
     */
    private String question,optionA,optionB,optionC,optionD,correctAns;

    public QuestionModel(String question, String optionA, String optionB, String optionC, String optionD, String correctAns) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAns = correctAns;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getCorrectAns() {
        return correctAns;
    }
}
