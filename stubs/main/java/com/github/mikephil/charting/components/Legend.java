// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the library is not
// served here); the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

public final class Legend extends ComponentBase {
}
