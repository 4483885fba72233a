// Stand-in for Compose's PressInteraction.Release under the name the code uses.
package v

class l_2(val press: k_2)
