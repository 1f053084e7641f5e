// Stand-in for the Unity engine's activity: a plain Android activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerNativeActivity extends Activity
{
}
