// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the library is
// not served here); the stand-in charts draw no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
