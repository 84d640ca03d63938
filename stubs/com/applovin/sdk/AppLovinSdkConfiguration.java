// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk), not the real SDK:
// AppLovinSdkConfiguration (type only).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
