// Stand-in for Compose ui's PlatformTextInputSession under the name the code uses.
package v1

interface n0_2
