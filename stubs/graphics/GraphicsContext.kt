// Stand-in for Compose's GraphicsContext under a made-up name.
package graphics

interface GraphicsContext
