package unnamed;

interface Tracer {
}
