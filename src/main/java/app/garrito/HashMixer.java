package app.garrito;

/** Um passo do hash de uma classe de dados: soma o hash do valor e multiplica. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mix(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
