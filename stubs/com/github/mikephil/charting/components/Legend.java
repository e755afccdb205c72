// Stand-in for MPAndroidChart's legend (com.github.mikephil.charting), which can't be had here:
// keeps the settings it is given.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        EMPTY,
        CIRCLE
    }

    private LegendForm form;
    private float formSize;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }
}
