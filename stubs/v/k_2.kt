// Stand-in for Compose's PressInteraction.Press under the name the code uses.
package v

class k_2
