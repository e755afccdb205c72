// Stand-in for MPAndroidChart's chart description (com.github.mikephil.charting), which can't be had
// here: only whether it is shown.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
