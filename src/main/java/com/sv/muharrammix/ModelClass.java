package com.sv.muharrammix;

/**
 * One SMS text. Stored in preferences as JSON through Gson.
 */
public class ModelClass {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
