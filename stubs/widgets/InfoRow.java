// Stands in for Compose's material3 Text under a made-up name (material.InfoRow's text).
package widgets;

public final class InfoRow extends material.InfoRow {
}
