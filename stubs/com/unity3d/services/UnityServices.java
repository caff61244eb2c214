// Stand-in for the Unity Ads SDK's UnityServices (an ad service): only its error type.
package com.unity3d.services;

public class UnityServices {
    public enum UnityServicesError {
    }
}
