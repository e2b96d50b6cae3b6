// Stand-in for React Native's UIManager: nothing is called on it here.
package com.facebook.react.bridge;

public interface UIManager {
}
