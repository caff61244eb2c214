// Stand-in for the Unity Ads SDK's PlacementContent: a placement's content.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {
}
