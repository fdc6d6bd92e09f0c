/*
 * A serializable text and value pair. toString returns Value, so widgets that render items with
 * toString display Value rather than Text.
 */
package com.norvazo.feedback.ss2020voteforyourcity.models;

import java.io.Serializable;

public class TextValue implements Serializable{
    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    private String Text;
    private String Value;

    /**
     * Returns null when Value was never set.
     */
    @Override
    public String toString() {
        return  getValue();
    }
}
