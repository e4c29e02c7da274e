package com.normebex.gankaolu.bean.modle;

/**
 * The career interest test (the JSON file of API.answer): a list of Answer, each a question
 * answered yes or no.
 */
public class AnswerList {

    public static class Answer {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
