// Stand-ins for foundation gestures under made-up names: FlingBehavior (the renderer's p.m_2) and Orientation.
package gestures

typealias FlingConfig = p.m_2

enum class Orientation { Vertical, Horizontal }
