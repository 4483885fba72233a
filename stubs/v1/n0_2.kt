// Stand-in for Compose ui's PlatformTextInputSession under its minified name.
package v1

interface n0_2
