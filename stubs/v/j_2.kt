// Stand-in for Compose's PressInteraction.Cancel under the name the code uses.
package v

class j_2(val press: k_2)
