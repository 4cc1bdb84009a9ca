/*
 * Immutable token counts for input, output, cache writes and cache reads, with field-wise addition
 * and value equality over all four.
 */
package app.agent;

import app.garrito.HashMixer;

public final class Usage {
    public final long input;
    public final long output;
    public final long cacheWrites;
    public final long cacheReads;

    public Usage() {
        // The no-argument form gives the all-zero starting total for sums.
        this(0L, 0L, 0L, 0L);
    }

    public Usage(long input, long output, long cacheWrites, long cacheReads) {
        this.input = input;
        this.output = output;
        this.cacheWrites = cacheWrites;
        this.cacheReads = cacheReads;
    }

    /** Soma campo a campo. */
    public final Usage plus(Usage other) {
        // Returns a new object; for example, (1,2,3,4) plus (10,20,30,40) gives (11,22,33,44).
        return new Usage(input + other.input, output + other.output, cacheWrites + other.cacheWrites, cacheReads + other.cacheReads);
    }

    public final long getInputTokens() { return input; }

    public final long getOutputTokens() { return output; }

    public final long getCacheCreationInputTokens() { return cacheWrites; }

    public final long getCacheReadInputTokens() { return cacheReads; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Usage)) {
            return false;
        }
        Usage other = (Usage) obj;
        return this.input == other.input && this.output == other.output && this.cacheWrites == other.cacheWrites && this.cacheReads == other.cacheReads;
    }

    @Override
    public final int hashCode() {
        // Combines the four hashes in field order through HashMixer, so equal objects, which match
        // on all four fields, hash alike.
        int hash = HashMixer.mix(HashMixer.mix(Long.hashCode(this.input) * 31, 31, this.output), 31, this.cacheWrites);
        return Long.hashCode(this.cacheReads) + hash;
    }

    @Override
    public final String toString() {
        return "Uso(entrada=" + this.input + ", saida=" + this.output + ", escritaCache=" + this.cacheWrites + ", leituraCache=" + this.cacheReads + ")";
    }
}
