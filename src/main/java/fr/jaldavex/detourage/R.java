package fr.jaldavex.detourage;

public final class R {

    private R() {
    }
}
