/* Stand-in for React Native's ReleaseLevel: called members only. */
package com.facebook.react.common

enum class ReleaseLevel { EXPERIMENTAL, CANARY, STABLE }
